/*
 * Checks the router against the reverse, JavaScript and ref routes. It covers the verbs and URLs
 * of reverse calls, how matching and URLs move under application.context, the generated script
 * text, and a ref handler run directly.
 */
import models.UUID
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.Json
import play.api.mvc.EssentialAction
import play.api.test.Helpers._
import play.api.test.{FakeApplication, FakeRequest}

class RoutesTest {

  val reverse = new api.ReverseMetadata

  @Test def reverseRoutesGiveVerbAndUrlAndMoveWithTheContext() {
    running(FakeApplication()) {
      val id = UUID("abc")
      assertEquals(("DELETE", "/api/metadata.jsonld/abc"), (reverse.removeMetadata(id).method, reverse.removeMetadata(id).url))
      // A None query value is left out, and the space in "red png" is encoded as +.
      assertEquals("/api/metadata/search?tokenList=red+png&count=2", reverse.searchByFilters(Some("red png"), Some(2)).url)
      assertEquals("/api/metadata/search", reverse.searchByFilters(None, None).url)
    }
    // Under /ctx, both the generated URL and the matched path gain the context, so the bare path
    // no longer matches and route gives None.
    running(FakeApplication(additionalConfiguration = Map("application.context" -> "/ctx"))) {
      val url = reverse.getDefinitions().url
      assertEquals("/ctx/api/metadata/definitions", url)
      assertEquals(OK, status(route(FakeRequest(GET, url)).get))
      assertEquals(None, route(FakeRequest(GET, "/api/metadata/definitions")))
    }
  }

  @Test def javascriptRoutesAreNamedForTheActionsAndBuildTheSamePaths() {
    running(FakeApplication()) {
      val js = new api.javascript.ReverseMetadata
      val script = play.api.Routes.javascriptRouter("jsRoutes")(js.getDefinition, js.searchByFilters)(FakeRequest()).body
      assertTrue(script.contains("api.Metadata.getDefinition = "))
      assertTrue(script.contains("api.Metadata.searchByFilters = "))
      // The script's URLs join "/" to the route path, as with the default prefix.
      assertTrue(script.contains("url:\"/\" + \"api/metadata/definitions/\""))
      assertTrue(script.contains("url:\"/\" + \"api/metadata/search\" + _qS("))
    }
  }

  @Test def handlerReferencesRunTheirActions() {
    running(FakeApplication()) {
      val added = contentAsJson(route(FakeRequest(POST, reverse.addDefinition().url).withJsonBody(Json.obj("label" -> "Color"))).get)
      val handler = new api.ref.ReverseMetadata().getDefinition(UUID((added \ "id").as[String])).handler
      // The ref handler is the controller action with its id already bound, so calling it directly
      // skips routing.
      val result = call(handler.asInstanceOf[EssentialAction], FakeRequest())
      assertEquals(OK, status(result))
      assertEquals(added, contentAsJson(result))
    }
  }

}
