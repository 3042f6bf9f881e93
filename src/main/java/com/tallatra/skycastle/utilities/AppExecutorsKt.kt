/*
 * Thread count for the default networkIO pool in AppExecutors, so at most three network tasks run
 * at once.
 */
package com.tallatra.skycastle.utilities

const val THREAD_COUNT = 3
