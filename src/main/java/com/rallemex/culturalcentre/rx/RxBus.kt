package com.rallemex.culturalcentre.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Event bus for the whole app, built on one serialized PublishSubject: subscribers get only the
 * events posted after they subscribe, and posting is safe from any thread.
 */
class RxBus private constructor() {

    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    /**
     * Posts an event. A bare Int is wrapped as RxMessageObject(i, i), so subscribers that listen
     * for RxMessageObject get it and can read the code from either type or any.
     */
    fun post(o: Any) {
        if (o is Int) {
            bus.onNext(RxMessageObject(o, o))
        } else {
            bus.onNext(o)
        }
    }

    /**
     * The events of the given type only; events of other types are skipped.
     */
    fun <T> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    companion object {
        private val INSTANCE: RxBus by lazy { RxBus() }

        @JvmStatic
        fun getDefault(): RxBus = INSTANCE
    }
}
