/*
 * Response wrapper for the home screen payload: one nullable DataBeanXXX bundles weather, banners,
 * news, live and recorded videos, activities, heritage, volunteer, article and picture lists, each
 * nullable on its own.
 */
package com.rallemex.culturalcentre.bean

class HomeBean : CommonData() {
    var data: DataBeanXXX? = null

    class DataBeanXXX {
        var weather: WeatherBean? = null
        /**
         * survey is a nullable Int, so a missing value stays null instead of becoming zero.
         */
        var survey: Int? = null
        var recommend: String? = null
        var news: List<NewsEntity>? = null
        var livevideo: LivevideoBean? = null
        var banner: List<BannerBeanX>? = null
        var mkvideo: MkVideoBean? = null
        var activity: List<ActivitiesEntity>? = null
        var heritage: List<NonHeritageCultureEntity>? = null
        /**
         * volunteer uses the same ActivitiesEntity type as activity.
         */
        var volunteer: List<ActivitiesEntity>? = null
        var article: List<EssayEntity>? = null
        var culture_elegant: List<LibraryPicturesEntity>? = null

        /**
         * Two lists of the same VideoEntity type: video and series_list.
         */
        class MkVideoBean {
            var video: List<VideoEntity>? = null
            var series_list: List<VideoEntity>? = null
        }

        class WeatherBean {
            var temperature: String? = null
            var weather: String? = null
            var icon: String? = null
        }

        /**
         * live and playback share the LiveBean shape, grouping LiveEntity items by type.
         */
        class LivevideoBean {
            var live: List<LiveBean>? = null
            var playback: List<LiveBean>? = null

            /**
             * One group: a type id and name with its nullable list of LiveEntity items.
             */
            class LiveBean {
                var type_id: Int = 0
                var type_name: String? = null
                var data: List<LiveEntity>? = null
            }

        }

        class BannerBeanX {
            var img: String? = null
            var name: String? = null
            var link: String? = null
            /**
             * other_id is nullable while node defaults to zero, so only other_id can be told apart
             * from an absent value.
             */
            var other_id: Int? = null
            var node: Int = 0
        }
    }
}
