/*
 * Response model that wraps a single BranchDetailsEntity under data, alongside the code and msg
 * inherited from CommonData. The sample in the doc comment shows the expected shape, including the
 * nested section list that SectionBean models.
 */
package com.rallemex.culturalcentre.bean

class BranchDetailsBean : CommonData() {
    /**
     * data : {"id":2,"name":"江北福利院","lat":"111.2222","lon":"-222.222","dispark_time":"九点至八点","intro":"\t收费至￥410-300","section":[{"id":0,"name":"博物馆","subhead":"厅内外游乐设施多样,游玩体验项目丰富","intro":"厅内游乐设施体验区占地面积2000平米，主要包括攀岩、蹦床、儿童游乐区等，厅外游乐设施主要包括农场牧场、亲子烧烤区、篝火烧烤区等。以儿童户外活动及亲子活动为主题，设置动物、果蔬采摘区等多个区域，每个区域均有多个活动项目，具有周末两日露营资质。 "},{"id":0,"name":"体育部","subhead":"厅内外游乐设施多样,游玩体验项目丰富","intro":"厅内游乐设施体验区占地面积2000平米，主要包括攀岩、蹦床、儿童游乐区等，厅外游乐设施主要包括农场牧场、亲子烧烤区、篝火烧烤区等。以儿童户外活动及亲子活动为主题，设置动物、果蔬采摘区等多个区域，每个区域均有多个活动项目，具有周末两日露营资质。 "},{"id":8,"name":"自然博物馆中的一个部门","subhead":"这里保存了自然界各种繁缤划一的品质，这里囚禁了自然的生命","intro":"馆以传播科学文化知识为己任，宣传普及各门类自然科学知识，展示自然界的演变发展历程及人类社会发展和科学技术进步的辉煌业绩，以礼仪为先锋，以知识为号召，时刻处于不败之地"}]}
     * code : 1
     * msg : string
     */
    var data: BranchDetailsEntity? = null


}
