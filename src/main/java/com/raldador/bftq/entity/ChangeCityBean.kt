/*
 * An empty event posted after BftqCity is saved; home then reloads its weather.
 */
package com.raldador.bftq.entity

class ChangeCityBean
