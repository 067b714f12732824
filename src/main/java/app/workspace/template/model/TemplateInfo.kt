/*
 * Builds one template entry from a JSON object: preview data, a download given by URL, MD5 and
 * size, an ordering weight and a required image count. Equality rests on a serial number unique to
 * each instance rather than on these fields.
 */
package app.workspace.template.model

import app.download.PreviewInfo
import app.download.RemoteData
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

class TemplateInfo {

    companion object {
        /**
         * Shared by all instances. incrementAndGet keeps serials distinct even across threads, and
         * the first serial is 1.
         */
        private val serialCounter = AtomicInteger(0)
    }

    lateinit var previewInfo: PreviewInfo
    lateinit var template: RemoteData
    var serial: Int = 0
    var weight: Int = 0
    var matchImageCount: Int = 0

    /**
     * A missing template_url, template_md5 or size throws JSONException. weight defaults to 0 and
     * match_image_count to -1 when absent.
     */
    constructor(jsonObject: JSONObject) {
        previewInfo = PreviewInfo(jsonObject)
        template = RemoteData(
            jsonObject.getString("template_url"),
            jsonObject.getString("template_md5"),
            jsonObject.getLong("size")
        )
        weight = if (jsonObject.has("weight")) jsonObject.getInt("weight") else 0
        matchImageCount =
            if (jsonObject.has("match_image_count")) jsonObject.getInt("match_image_count") else -1
        // every instance gets its own serial, which is what equality is based on
        serial = serialCounter.incrementAndGet()
    }

    /**
     * Two objects parsed from identical JSON are not equal, since each gets its own serial.
     */
    override fun equals(other: Any?): Boolean {
        return if (javaClass != other?.javaClass) {
            false
        } else serial == (other as TemplateInfo).serial
    }

}
