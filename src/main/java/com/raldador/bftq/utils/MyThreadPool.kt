/*
 * One shared cached pool: idle threads are reused, and new ones are made on demand.
 */
package com.raldador.bftq.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object MyThreadPool {
    val threadPool: ExecutorService = Executors.newCachedThreadPool()
}
