package viewpager.transform

import androidx.viewpager2.widget.ViewPager2

/**
 * Base of the ViewPager2 page transformers of this package: a subclass places each page in
 * transformPage(page, position), position being the page's offset from the current one
 * (0 = current, 1 = next, -1 = previous).
 */
abstract class BasePageTransformer : ViewPager2.PageTransformer
