/*
 * A callback that receives the tapped adapter position, as LifeSettingAdapter calls it.
 */
package com.raldador.bftq.utils

interface OnItemClickListener {
    fun onClick(pos: Int)
}
