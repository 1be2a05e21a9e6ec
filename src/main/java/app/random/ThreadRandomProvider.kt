/*
 * Turns off Kotlin visibility checks so this class can extend the standard library's internal
 * AbstractPlatformRandom, which gives a kotlin.random.Random backed by ThreadLocalRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

class ThreadRandomProvider : AbstractPlatformRandom() {
  /**
   * current() runs on every access, so threads that share one instance still each use their own
   * generator.
   */
  override val impl: Random get() =
    java.util.concurrent.ThreadLocalRandom.current()

  override fun nextDouble(until: Double): Double =
    ThreadLocalRandom.current().nextDouble(until)

  /**
   * ThreadLocalRandom throws IllegalArgumentException unless from is below until.
   */
  override fun nextInt(from: Int, until: Int): Int =
    ThreadLocalRandom.current().nextInt(from, until)

  override fun nextLong(until: Long): Long =
    ThreadLocalRandom.current().nextLong(until)

  override fun nextLong(from: Long, until: Long): Long =
    ThreadLocalRandom.current().nextLong(from, until)
}
