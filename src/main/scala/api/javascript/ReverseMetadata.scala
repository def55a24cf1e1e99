/*
 * Produces JavascriptReverseRoute values that pair a dotted action name with the source text of a
 * JavaScript function, which builds the same URLs as the Scala reverse routes but in the browser.
 * The Scala side splices the prefixes and each binder's javascriptUnbind snippet into that text
 * when a member is evaluated. The function's arguments are bound only at run time in the browser.
 * Each function returns _wA called with the method and url, and query building uses _qS, so both
 * helpers must exist in the script that embeds these functions.
 */
import Routes.{prefix => _prefix, defaultPrefix => _defaultPrefix}
import Binders._
import models.UUID

package api.javascript {

  // Javascript reverse routes for the api.Metadata controller
  class ReverseMetadata {

    /**
     * The url:"""" and """" pieces close and reopen Scala raw strings around a JavaScript quote,
     * so the prefixes land inside a JS string literal; changing the quote counts breaks the
     * emitted script.
     */
    def getDefinitions : _root_.play.core.Router.JavascriptReverseRoute = _root_.play.core.Router.JavascriptReverseRoute(
      "api.Metadata.getDefinitions",
      """
      function() {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/metadata/definitions"})
      }
   """
    )
  
    /**
     * javascriptUnbind yields a JavaScript function expression, wrapped in parentheses and called
     * with the parameter name and the browser-side in_url value.
     */
    def getUrl : _root_.play.core.Router.JavascriptReverseRoute = _root_.play.core.Router.JavascriptReverseRoute(
      "api.Metadata.getUrl",
      """
      function(in_url) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/metadata/url/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("in_url", in_url)})
      }
   """
    )
  
    /**
     * Both query parameters go to _qS as one array, in the same order as the Scala version's
     * queryString list.
     */
    def searchByFilters : _root_.play.core.Router.JavascriptReverseRoute = _root_.play.core.Router.JavascriptReverseRoute(
      "api.Metadata.searchByFilters",
      """
      function(tokenList,count) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/metadata/search" + _qS([(""" + implicitly[play.api.mvc.QueryStringBindable[Option[String]]].javascriptUnbind + """)("tokenList", tokenList), (""" + implicitly[play.api.mvc.QueryStringBindable[Option[Int]]].javascriptUnbind + """)("count", count)])})
      }
   """
    )
  
    /**
     * Built on admin/ rather than api/, so its URL differs from getDefinition in more than the
     * method.
     */
    def deleteDefinition : _root_.play.core.Router.JavascriptReverseRoute = _root_.play.core.Router.JavascriptReverseRoute(
      "api.Metadata.deleteDefinition",
      """
      function(id) {
      return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "admin/metadata/definitions/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id)})
      }
   """
    )
  
    def addUserMetadata : _root_.play.core.Router.JavascriptReverseRoute = _root_.play.core.Router.JavascriptReverseRoute(
      "api.Metadata.addUserMetadata",
      """
      function() {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/metadata.jsonld"})
      }
   """
    )
  
    def addDefinition : _root_.play.core.Router.JavascriptReverseRoute = _root_.play.core.Router.JavascriptReverseRoute(
      "api.Metadata.addDefinition",
      """
      function() {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/metadata/definitions"})
      }
   """
    )
  
    def getDefinition : _root_.play.core.Router.JavascriptReverseRoute = _root_.play.core.Router.JavascriptReverseRoute(
      "api.Metadata.getDefinition",
      """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/metadata/definitions/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id)})
      }
   """
    )
  
    def search : _root_.play.core.Router.JavascriptReverseRoute = _root_.play.core.Router.JavascriptReverseRoute(
      "api.Metadata.search",
      """
      function() {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/metadata/search"})
      }
   """
    )
  
    def removeMetadata : _root_.play.core.Router.JavascriptReverseRoute = _root_.play.core.Router.JavascriptReverseRoute(
      "api.Metadata.removeMetadata",
      """
      function(id) {
      return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "api/metadata.jsonld/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id)})
      }
   """
    )
  
  }

}
