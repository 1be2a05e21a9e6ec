package app.localhtml

import e10.Converter
import e10.ConverterResult
import e10.DefaultConverterResult
import okhttp3.ResponseBody
import s00.FeatureFlags

/**
 * The response is ignored and a new DefaultConverterResult is always returned.
 */
object ResponseConverter : Converter {
    override fun convert(response: FeatureFlags<ResponseBody>): ConverterResult {
        return DefaultConverterResult()
    }
}
