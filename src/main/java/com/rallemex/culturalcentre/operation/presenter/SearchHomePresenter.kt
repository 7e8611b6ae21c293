/*
 * Runs the home-screen search across seven content kinds: news, videos, activities, articles,
 * teachers, classrooms and equipment. Every method takes the same libraryId, content, name and
 * page, asks the matching CommonModel method for an observable, and hands it with a
 * ProgressSubscriber to the inherited initObservable. Each success callback forwards its own bean
 * type to the single view method getSearchData, so the view receives results from all seven
 * searches through one entry point and must tell them apart by type. Nothing is stored between
 * calls, so each search is an independent request.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.AppointmentClassListSearchBean
import com.rallemex.culturalcentre.bean.AppointmentEquipmentLiseSearchBean
import com.rallemex.culturalcentre.bean.AppointmentTeacherSearchBean
import com.rallemex.culturalcentre.bean.EssayListBean
import com.rallemex.culturalcentre.bean.NewsListBean
import com.rallemex.culturalcentre.bean.VideoListBean
import com.rallemex.culturalcentre.bean.VolunteerActivitiesLiseBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

/**
 * Built by injection through javax.inject with the shared CommonModel and the search fragment's
 * view; mModel, mView and mContext used below come from BasePresenter.
 */
class SearchHomePresenter @Inject
internal constructor(model: CommonModel, view: ViewInterface.SearchHomeFragmentView) : BasePresenter<CommonModel, ViewInterface.SearchHomeFragmentView>(model, view) {


    // News search. libraryId, content, name and page are passed to the model unchanged, and the
    // result goes to the view as a NewsListBean.
    fun getSearchDataOfNewsListBean(libraryId: String, content: String, name: String, page: Int) {
        initObservable(mModel.getSearchDataOfNewsListBean(libraryId, content, name, page), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<NewsListBean>(mView, 0) {
            override fun success(t: NewsListBean) {
                mView.getSearchData(t)
            }
        }))
    }

    // Video search; the model call is getSearchDataOfMyVideoRecord, and a VideoListBean reaches
    // getSearchData.
    fun getSearchDataOfMyVideoRecord(libraryId: String, content: String, name: String, page: Int) {
        initObservable(mModel.getSearchDataOfMyVideoRecord(libraryId, content, name, page), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<VideoListBean>(mView, 0) {
            override fun success(t: VideoListBean) {
                mView.getSearchData(t)
            }
        }))
    }

    // Activity search, delivering a VolunteerActivitiesLiseBean to the same getSearchData.
    fun getSearchDataOfActivity(libraryId: String, content: String, name: String, page: Int) {
        initObservable(mModel.getSearchDataOfActivity(libraryId, content, name, page), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<VolunteerActivitiesLiseBean>(mView, 0) {
            override fun success(t: VolunteerActivitiesLiseBean) {
                mView.getSearchData(t)
            }
        }))
    }

    // Article search; the bean delivered is an EssayListBean.
    fun getSearchDataOfArticle(libraryId: String, content: String, name: String, page: Int) {
        initObservable(mModel.getSearchDataOfArticle(libraryId, content, name, page), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<EssayListBean>(mView, 0) {
            override fun success(t: EssayListBean) {
                mView.getSearchData(t)
            }
        }))
    }

    // Teacher search, returning an AppointmentTeacherSearchBean. Like the others, only success is
    // overridden, so every other outcome is left to what EmptyHttpOnNextListener inherits.
    fun getSearchDataOfTeacher(libraryId: String, content: String, name: String, page: Int) {
        initObservable(mModel.getSearchDataOfTeacher(libraryId, content, name, page), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<AppointmentTeacherSearchBean>(mView, 0) {
            override fun success(t: AppointmentTeacherSearchBean) {
                mView.getSearchData(t)
            }
        }))
    }

    // Classroom search with the same four arguments passed through unchanged, delivering an
    // AppointmentClassListSearchBean.
    fun getSearchDataOfClassroom(libraryId: String, content: String, name: String, page: Int) {
        initObservable(mModel.getSearchDataOfClassroom(libraryId, content, name, page), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<AppointmentClassListSearchBean>(mView, 0) {
            override fun success(t: AppointmentClassListSearchBean) {
                mView.getSearchData(t)
            }
        }))
    }

    // Equipment search, delivering an AppointmentEquipmentLiseSearchBean; adding another search
    // kind means a new model method and a bean type that the view's getSearchData accepts.
    fun getSearchDataOfEquipment(libraryId: String, content: String, name: String, page: Int) {
        initObservable(mModel.getSearchDataOfEquipment(libraryId, content, name, page), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<AppointmentEquipmentLiseSearchBean>(mView, 0) {
            override fun success(t: AppointmentEquipmentLiseSearchBean) {
                mView.getSearchData(t)
            }
        }))
    }
}
