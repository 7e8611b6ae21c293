/*
 * Holds a model and a view for a presenter, and at construction resolves a Context from the view.
 * A Fragment or RxFragment gives its host activity, and any other view is cast to Activity.
 * initObservable runs an Observable through RxSchedulers.switchThread, binds it to the host
 * activity's DESTROY event and subscribes the given ProgressSubscriber.
 */
package com.rallemex.culturalcentre.base

import android.app.Activity
import android.app.Fragment
import android.content.Context
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import com.rallemex.culturalcentre.http.subscribers.RxSchedulers
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.Observable

/**
 * M表示的数据契约类的对象
 * V表示的BaseView
 */
open class BasePresenter<M, V : BaseView>(protected var mModel: M, var mView: V) {

    //因为RxLifecycle是将生命周期与Activity/Fragment绑定
    //所以需要转化为 RxAppcompatActivty/RxFragment ，否则无法绑定
    protected var mContext: Context? = null

    init {

        initContext()
    }

    private fun initContext() {
        mContext = when (mView) {
            is Fragment -> {
                (mView as Fragment).activity
            }
            is RxFragment -> {
                (mView as RxFragment).activity
            }
            else -> {
                // Any view that is neither fragment type must be an Activity, or this cast throws
                // during construction.
                mView as Activity
            }
        }
    }

    private fun getAbstractBaseActivity(): AbstractBaseActivity {
        // Throws if the context is not an AbstractBaseActivity, including when a fragment's
        // activity was null.
        return mContext as AbstractBaseActivity
    }

    fun <T> initObservable(observable: Observable<T>, progressSubscriber: ProgressSubscriber<T>) {


        // The binding always uses the activity lifecycle, so a fragment's subscription lasts until
        // its host activity is destroyed, not the fragment.
        observable.compose(RxSchedulers.switchThread())
                .compose<T>(getAbstractBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(progressSubscriber)
    }


}
