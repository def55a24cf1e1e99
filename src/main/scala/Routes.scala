/*
 * Routes each request to an action of a single api.Metadata controller by matching its verb and
 * path. The paths are rebuilt under whatever prefix is set when the request arrives. Each Path
 * value is an extractor. The routes partial function tries them in order, and the first whose verb
 * and path match yields params. From those params, call reads the path or query values and hands
 * them to the controller method.
 */
import Binders._
import models.UUID
import play.api.mvc.{Handler, RequestHeader}
import play.core.{DynamicPart, PathPart, PathPattern, StaticPart}
import play.core.Router.Route
import scala.collection.concurrent.TrieMap

// The router that Play loads: hands each route of api.ReverseMetadata to its api.Metadata action
object Routes extends play.core.Router.Routes {

  /**
   * Starts as "/" and is replaced through setPrefix. Every Path reads it on each request, not when
   * it is built.
   */
  private var _prefix = "/"

  def setPrefix(prefix: String) {
    _prefix = prefix
  }

  def prefix = _prefix

  /**
   * Joins the prefix to the route paths, which have no leading slash. With "/" it gives "", making
   * "/api/metadata/definitions". With "/ctx" it gives "/", making "/ctx/api/metadata/definitions".
   */
  def defaultPrefix = if (prefix.endsWith("/")) "" else "/"

  def documentation = Nil

  /**
   * Matches a verb and a path under the prefix in force when the request comes, so that the
   * paths move with the prefix as the reverse routes' URLs do. Each prefix's route is built once.
   */
  private class Path(verb: String, parts: PathPart*) {
    private val routes = TrieMap[String, Route.ParamsExtractor]()

    def unapply(request: RequestHeader) =
      routes.getOrElseUpdate(prefix, Route(verb, PathPattern(StaticPart(prefix) +: StaticPart(defaultPrefix) +: parts))).unapply(request)
  }

  /**
   * Matches exactly one path segment, so an id can never contain a slash.
   */
  private val id = DynamicPart("id", "[^/]+", true)

  private val GetDefinitions = new Path("GET", StaticPart("api/metadata/definitions"))
  /**
   * The pattern ".+" lets in_url run to the end of the path, slashes included, so a whole URL fits
   * after the static part.
   */
  private val GetUrl = new Path("GET", StaticPart("api/metadata/url/"), DynamicPart("in_url", ".+", false))
  private val SearchByFilters = new Path("GET", StaticPart("api/metadata/search"))
  private val DeleteDefinition = new Path("DELETE", StaticPart("admin/metadata/definitions/"), id)
  private val AddUserMetadata = new Path("POST", StaticPart("api/metadata.jsonld"))
  private val AddDefinition = new Path("POST", StaticPart("api/metadata/definitions"))
  private val GetDefinition = new Path("GET", StaticPart("api/metadata/definitions/"), id)
  private val Search = new Path("POST", StaticPart("api/metadata/search"))
  private val RemoveMetadata = new Path("DELETE", StaticPart("api/metadata.jsonld/"), id)

  /**
   * Looked up on each request from the running application's global settings, or from
   * DefaultGlobal when no application runs.
   */
  private def controller =
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata])

  /**
   * Cases are tried in order. Routes that share a path, such as the search GET and POST or the
   * definition GET and DELETE, are told apart only by verb. A query value that cannot be read as
   * its type, such as count=many, is answered with BadRequest before the controller is reached.
   */
  def routes: PartialFunction[RequestHeader, Handler] = {
    case GetDefinitions(params) =>
      call(controller.getDefinitions())
    case GetUrl(params) =>
      call(params.fromPath[String]("in_url", None)) { in_url => controller.getUrl(in_url) }
    case SearchByFilters(params) =>
      call(params.fromQuery[Option[String]]("tokenList", None), params.fromQuery[Option[Int]]("count", None)) {
        (tokenList, count) => controller.searchByFilters(tokenList, count)
      }
    case DeleteDefinition(params) =>
      call(params.fromPath[UUID]("id", None)) { id => controller.deleteDefinition(id) }
    case AddUserMetadata(params) =>
      call(controller.addUserMetadata())
    case AddDefinition(params) =>
      call(controller.addDefinition())
    case GetDefinition(params) =>
      call(params.fromPath[UUID]("id", None)) { id => controller.getDefinition(id) }
    case Search(params) =>
      call(controller.search())
    case RemoveMetadata(params) =>
      call(params.fromPath[UUID]("id", None)) { id => controller.removeMetadata(id) }
  }

}
