/*
 * Captures ArrayList<WhatsappModel> as a Gson TypeToken, keeping the generic element type at
 * runtime.
 */
package com.raldarel.gallery.photomanager.Activityy;

import com.google.gson.reflect.TypeToken;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;

import java.util.ArrayList;

class WhatsappArrayListTypeToken extends TypeToken<ArrayList<WhatsappModel>> {
}
