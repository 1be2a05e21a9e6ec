// Stand-in for Anko org.jetbrains.anko Sdk27Properties.kt (anko-sdk27 0.10.8, not served here): TextView properties.
@file:JvmName("Sdk27PropertiesKt")
package org.jetbrains.anko

import android.widget.TextView

var TextView.textColor: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = throw AnkoException("'android.widget.TextView.textColor' property does not have a getter")
    set(v) = setTextColor(v)

var TextView.singleLine: Boolean
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = throw AnkoException("'android.widget.TextView.singleLine' property does not have a getter")
    set(v) = setSingleLine(v)
