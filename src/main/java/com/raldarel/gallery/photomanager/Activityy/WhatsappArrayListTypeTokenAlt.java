/*
 * Captures ArrayList<WhatsappModel> as a Gson TypeToken, the same type WhatsappArrayListTypeToken
 * captures, declared separately.
 */
package com.raldarel.gallery.photomanager.Activityy;

import com.google.gson.reflect.TypeToken;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;

import java.util.ArrayList;

class WhatsappArrayListTypeTokenAlt extends TypeToken<ArrayList<WhatsappModel>> {
}
