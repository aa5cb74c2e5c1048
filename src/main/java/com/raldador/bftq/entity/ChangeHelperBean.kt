/*
 * An empty event; posting it makes home show the helper stored under BftqHelper.
 */
package com.raldador.bftq.entity

class ChangeHelperBean
