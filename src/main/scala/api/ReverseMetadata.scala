/*
 * Builds Play Call values, each an HTTP method plus a URL, for the metadata endpoints, so links
 * and redirects need no hard-coded paths. Every method joins the Routes prefix and default prefix
 * with a fixed path. It then appends any parameters, unbound through the PathBindable or
 * QueryStringBindable found implicitly in scope.
 */
import Routes.{prefix => _prefix, defaultPrefix => _defaultPrefix}
import Binders._
import models.UUID
import play.api.mvc.Call

package api {

  // Reverse routes for the api.Metadata controller
  class ReverseMetadata {

    def getDefinitions(): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "api/metadata/definitions")
    }
  
    def getUrl(in_url:String): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "api/metadata/url/" + implicitly[play.api.mvc.PathBindable[String]].unbind("in_url", in_url))
    }
  
    def searchByFilters(tokenList:Option[String], count:Option[Int]): Call = {
      // Both Option bindables unbind None to an empty string, which queryString drops. So
      // tokenList Some("a") with count None gives ...search?tokenList=a, and two Nones give no
      // query string at all.
      Call("GET", _prefix + { _defaultPrefix } + "api/metadata/search" + play.core.Router.queryString(List(Some(implicitly[play.api.mvc.QueryStringBindable[Option[String]]].unbind("tokenList", tokenList)), Some(implicitly[play.api.mvc.QueryStringBindable[Option[Int]]].unbind("count", count)))))
    }
  
    def deleteDefinition(id:UUID): Call = {
      Call("DELETE", _prefix + { _defaultPrefix } + "admin/metadata/definitions/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id))
    }
  
    def addUserMetadata(): Call = {
      Call("POST", _prefix + { _defaultPrefix } + "api/metadata.jsonld")
    }
  
    def addDefinition(): Call = {
      Call("POST", _prefix + { _defaultPrefix } + "api/metadata/definitions")
    }
  
    def getDefinition(id:UUID): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "api/metadata/definitions/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id))
    }
  
    def search(): Call = {
      // Shares its path with searchByFilters; only the POST method tells them apart.
      Call("POST", _prefix + { _defaultPrefix } + "api/metadata/search")
    }
  
    def removeMetadata(id:UUID): Call = {
      Call("DELETE", _prefix + { _defaultPrefix } + "api/metadata.jsonld/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id))
    }
  
  }

}
