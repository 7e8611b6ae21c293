/*
 * Response model whose data is a list of BranchDetailsEntity records.
 */
package com.rallemex.culturalcentre.bean

class BranchListBean : CommonData() {
    var data: List<BranchDetailsEntity>? = null
}
