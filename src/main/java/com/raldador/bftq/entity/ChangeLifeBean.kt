/*
 * An empty class; it carries no data, and only its type can matter.
 */
package com.raldador.bftq.entity

class ChangeLifeBean
