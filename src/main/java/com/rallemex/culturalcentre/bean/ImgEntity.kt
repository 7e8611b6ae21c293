package com.rallemex.culturalcentre.bean

/**
 * One picture of an exhibition (ExhibitionDetailsBean.ExhibitionEntity.img). A BannerEntity, so
 * the list goes straight to the banner; the picture address is the inherited img.
 */
class ImgEntity : BannerEntity()
