/*
 * Captures List<WhatsappModel> as a Gson TypeToken so the element type survives erasure.
 */
package com.raldarel.gallery.photomanager.Activityy;

import com.google.gson.reflect.TypeToken;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;

import java.util.List;

class WhatsappListTypeToken extends TypeToken<List<WhatsappModel>> {
}
