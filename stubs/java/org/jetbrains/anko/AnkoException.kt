// Stand-in for Anko org.jetbrains.anko.AnkoException (anko-commons 0.10.8, not served here).
package org.jetbrains.anko

class AnkoException(message: String = "") : RuntimeException(message)
