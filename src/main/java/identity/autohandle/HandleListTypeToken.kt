/*
 * Gives Gson the full generic type ArrayList of String for deserializing.
 */
package identity.autohandle

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class HandleListTypeToken : TypeToken<ArrayList<String>>()
