package com.bumptech.glide.annotation.ksp

/**
 * Has no members. Only its name refers to SvgModule in id.selsaro.plus.glide.svg.
 */
class GlideIndexer_GlideModule_id_selsaro_plus_glide_svg_SvgModule
