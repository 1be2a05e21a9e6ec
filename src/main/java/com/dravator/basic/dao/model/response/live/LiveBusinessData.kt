package com.dravator.basic.dao.model.response.live

/**
 *  直播信息
 */
data class LiveBusinessData(
    var id: String? = null,/*ID*/
    var name: String? = null,/*商品名*/
    var shop: String? = null,/*商店名称 */
    var prize: String? = null,/*价格*/
    var prizeFake: String? = null,/*虚拟价格*/
    var pic: String? = null,/*图片*/
    var url: String? = null,/*详情地址*/
)
