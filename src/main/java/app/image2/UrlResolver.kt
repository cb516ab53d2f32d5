/*
 * Declares one method that maps an optional ImageSource to an optional URL.
 */
package app.image2

import java.net.URL
import com.davemorrissey.labs.subscaleview.ImageSource

interface UrlResolver {
    fun resolve(image: ImageSource?): URL?
}
