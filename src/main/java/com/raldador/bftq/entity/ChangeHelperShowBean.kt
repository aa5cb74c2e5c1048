/*
 * An empty class with no fields, so only its type can carry meaning.
 */
package com.raldador.bftq.entity

class ChangeHelperShowBean
