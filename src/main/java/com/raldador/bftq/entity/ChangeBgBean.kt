/*
 * An empty event class; posting it makes home reread the stored background.
 */
package com.raldador.bftq.entity

class ChangeBgBean
