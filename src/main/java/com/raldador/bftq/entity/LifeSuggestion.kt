/*
 * One life card's icon resource, title, brief and its picker selection flag.
 */
package com.raldador.bftq.entity

class LifeSuggestion {
    var imgRes: Int = 0
    var title: String? = null
    var desc: String? = null
    var isSelect: Boolean = false
}
