package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import lv.a_2

class ThreadRandomProvider : a_2() {
  /**
   * Each call takes the calling thread's ThreadLocalRandom; a returned Random should not be handed
   * to other threads.
   */
  override fun r(): Random =
    java.util.concurrent.ThreadLocalRandom.current()

  override fun i(until: Double): Double =
    ThreadLocalRandom.current().nextDouble(until)

  /**
   * Throws IllegalArgumentException unless from < until; until is exclusive.
   */
  override fun n(from: Int, until: Int): Int =
    ThreadLocalRandom.current().nextInt(from, until)

  override fun p(until: Long): Long =
    ThreadLocalRandom.current().nextLong(until)

  override fun q(from: Long, until: Long): Long =
    ThreadLocalRandom.current().nextLong(from, until)
}
