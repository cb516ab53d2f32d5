/*
 * Gives Gson the ArrayList<String> type for parsing stored search history.
 */
package app.imsearch

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class HistoryListToken : TypeToken<ArrayList<String>>()
