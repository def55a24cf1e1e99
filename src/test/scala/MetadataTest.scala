/*
 * Drives the metadata controller through the router inside a FakeApplication. Each request is
 * built from a reverse route, so its verb and URL come from the same routing the server matches.
 * The tests then check status, content type and JSON. The stores live in the singleton Metadata
 * object rather than in the application, so a test may see documents left by another. Assertions
 * therefore use subsets of their own ids or a fresh marker.
 */
import com.sun.net.httpserver.{HttpExchange, HttpHandler, HttpServer}
import java.net.InetSocketAddress
import models.UUID
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.{JsObject, JsValue, Json}
import play.api.mvc.Call
import play.api.test.Helpers._
import play.api.test.{FakeApplication, FakeRequest}

class MetadataTest {

  val reverse = new api.ReverseMetadata

  /**
   * route returns None when no route matches, and .get turns that into a test failure instead of a
   * result.
   */
  def send(call: Call) = route(FakeRequest(call.method, call.url)).get

  def send(call: Call, body: JsValue) = route(FakeRequest(call.method, call.url).withJsonBody(body)).get

  /**
   * Reads the "id" the server added. as[String] throws if the field is missing or is not a string.
   */
  def id(doc: JsValue) = UUID((doc \ "id").as[String])

  /**
   * Checks the JSON content type before parsing, so a non-JSON answer fails here with a clear
   * assertion.
   */
  def add(call: Call, body: JsObject) = {
    val result = send(call, body)
    assertEquals(Some("application/json"), contentType(result))
    contentAsJson(result)
  }

  /**
   * Turns a JSON array answer into a set of ids, so comparisons ignore the map's iteration order.
   */
  def found(result: scala.concurrent.Future[play.api.mvc.Result]) = contentAsJson(result).as[Seq[JsObject]].map(id).toSet

  @Test def definitionsAreAddedListedFetchedAndDeleted() {
    running(FakeApplication()) {
      val color = add(reverse.addDefinition(), Json.obj("label" -> "Color", "uri" -> "http://example.org/color"))
      val size = add(reverse.addDefinition(), Json.obj("label" -> "Size", "uri" -> "http://example.org/size"))
      // A subset rather than equality, because definitions added elsewhere may also be listed.
      assertTrue(Set(id(color), id(size)).subsetOf(found(send(reverse.getDefinitions()))))
      assertEquals(size, contentAsJson(send(reverse.getDefinition(id(size)))))
      assertEquals(OK, status(send(reverse.deleteDefinition(id(size)))))
      assertEquals(NOT_FOUND, status(send(reverse.getDefinition(id(size)))))
      assertFalse(found(send(reverse.getDefinitions())).contains(id(size)))
    }
  }

  @Test def userMetadataIsAddedAsSentAndRemoved() {
    running(FakeApplication()) {
      val doc = Json.obj("@context" -> Json.obj("color" -> "http://example.org/color"), "color" -> "Red")
      val added = add(reverse.addUserMetadata(), doc)
      // The stored document is the body plus only "id", so the JSON-LD @context comes back
      // unchanged.
      assertEquals(doc + ("id" -> Json.toJson(id(added).toString)), added)
      // An empty query object has no field that can fail, so it matches every document.
      assertTrue(found(send(reverse.search(), Json.obj())).contains(id(added)))
      assertEquals(OK, status(send(reverse.removeMetadata(id(added)))))
      assertFalse(found(send(reverse.search(), Json.obj())).contains(id(added)))
    }
  }

  @Test def searchMatchesEveryFieldOfTheBody() {
    running(FakeApplication()) {
      // A fresh marker keeps other documents out of the exact Set comparisons below.
      val marker = UUID.generate().toString
      val red = id(add(reverse.addUserMetadata(), Json.obj("marker" -> marker, "color" -> "Red")))
      val blue = id(add(reverse.addUserMetadata(), Json.obj("marker" -> marker, "color" -> "Blue")))
      assertEquals(Set(red, blue), found(send(reverse.search(), Json.obj("marker" -> marker))))
      assertEquals(Set(red), found(send(reverse.search(), Json.obj("marker" -> marker, "color" -> "Red"))))
    }
  }

  @Test def searchByFiltersMatchesEveryTokenIgnoringCaseAndCaps() {
    running(FakeApplication()) {
      val marker = UUID.generate().toString
      val red = id(add(reverse.addUserMetadata(), Json.obj("tag" -> s"$marker RED")))
      val blue = id(add(reverse.addUserMetadata(), Json.obj("tag" -> s"$marker blue")))
      // "<marker>, red" splits on the comma and space into two words. "red" matches "RED" once
      // lowercased, and blue's tag lacks it.
      assertEquals(Set(red), found(send(reverse.searchByFilters(Some(s"$marker, red"), None))))
      assertEquals(Set(red, blue), found(send(reverse.searchByFilters(Some(marker), None))))
      // count 1 takes one of the two matches. Which one is not fixed, so only the size is checked.
      assertEquals(1, found(send(reverse.searchByFilters(Some(marker), Some(1)))).size)
      // Without tokenList there are no words, and forall over none is true, so every document
      // matches.
      assertTrue(Set(red, blue).subsetOf(found(send(reverse.searchByFilters(None, None)))))
    }
  }

  @Test def getUrlAnswersWithWhatTheRemoteAnswered() {
    // The é makes the UTF-8 bytes differ from the characters, so this checks that the body passes
    // through byte for byte.
    val body = """{"term":"café"}"""
    // Port 0 lets the system pick a free port, which is read back when the base URL is built.
    val server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/terms.json", new HttpHandler {
      def handle(exchange: HttpExchange) {
        val bytes = body.getBytes("UTF-8")
        exchange.getResponseHeaders.set("Content-Type", "application/ld+json")
        exchange.sendResponseHeaders(200, bytes.length)
        exchange.getResponseBody.write(bytes)
        exchange.close()
      }
    })
    server.start()
    // finally stops the server even when an assertion fails.
    try running(FakeApplication()) {
      val base = s"http://127.0.0.1:${server.getAddress.getPort}"
      val fetched = send(reverse.getUrl(s"$base/terms.json"))
      assertEquals(OK, status(fetched))
      assertEquals(Some("application/ld+json"), contentType(fetched))
      assertEquals(body, contentAsString(fetched))
      // No context covers /missing, so the JDK server answers 404, and getUrl passes that status
      // on.
      assertEquals(NOT_FOUND, status(send(reverse.getUrl(s"$base/missing"))))
    } finally server.stop(0)
  }

  @Test def unknownIdsAndBadBodiesAndCountsAreRefused() {
    running(FakeApplication()) {
      assertEquals(NOT_FOUND, status(send(reverse.getDefinition(UUID.generate()))))
      assertEquals(NOT_FOUND, status(send(reverse.removeMetadata(UUID.generate()))))
      assertEquals(BAD_REQUEST, status(send(reverse.addDefinition(), Json.arr(1))))
      assertEquals(BAD_REQUEST, status(send(reverse.search(), Json.toJson("Red"))))
      // Built by hand because the reverse route takes an Option[Int] and cannot carry "many".
      assertEquals(BAD_REQUEST, status(route(FakeRequest(GET, reverse.searchByFilters(None, None).url + "?count=many")).get))
    }
  }

}
