/*
 * Builds one trigger from a JSON object: an id, a kind code, an optional property, an operator
 * code and a raw value. The kind and operator strings are matched case-insensitively against the
 * names JsonUtils gives for each candidate code. toString maps the codes back to constant names
 * through JsonUtils.
 */
package com.raldarel.gallery.photomanager;

import org.json.JSONException;
import org.json.JSONObject;

public final class OSTrigger {
    public final String triggerId;
    public final int kind;
    public final String property;
    public final int operatorType;
    public final Object value;

    public OSTrigger(JSONObject jsonObject) throws JSONException {
        // id, kind and operator are read with getString, which throws JSONException when the key
        // is absent; property and value may be missing.
        this.triggerId = jsonObject.getString("id");
        String string = jsonObject.getString("kind");
        int i = 4;
        int[] kindValues = WindowUtils2.ordinals(4);
        int length = kindValues.length;
        int i2 = 0;
        // Scans the candidate codes from WindowUtils2.ordinals(4). The first code whose name
        // matches wins; if none matches, kind stays 4.
        while (true) {
            if (i2 < length) {
                int i3 = kindValues[i2];
                if (JsonUtils.triggerTypeName(i3).equalsIgnoreCase(string)) {
                    i = i3;
                    break;
                }
                i2++;
            } else {
                break;
            }
        }
        this.kind = i;
        // A missing key leaves property as null, not as an empty string.
        this.property = jsonObject.optString("property", null);
        String string2 = jsonObject.getString("operator");
        int[] iArrOperatorValues = JsonUtils._values();
        int length2 = iArrOperatorValues.length;
        int i4 = 0;
        int i5 = 3;
        // Same scan over the JsonUtils._values() codes; an unmatched operator string falls back to
        // 3.
        while (true) {
            if (i4 < length2) {
                int i6 = iArrOperatorValues[i4];
                if (JsonUtils.triggerOperatorName(i6).equalsIgnoreCase(string2)) {
                    i5 = i6;
                    break;
                }
                i4++;
            } else {
                break;
            }
        }
        this.operatorType = i5;
        // Stored as whatever type opt returns, or null when the key is absent.
        this.value = jsonObject.opt("value");
    }

    @Override
    public final String toString() {
        return "OSTrigger{triggerId='" + this.triggerId + "', kind=" + JsonUtils.triggerConstantName(this.kind) + ", property='" + this.property + "', operatorType=" + JsonUtils.operatorConstantName(this.operatorType) + ", value=" + this.value + '}';
    }
}
