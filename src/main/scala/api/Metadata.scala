package api

import models.UUID
import play.api.Play.current
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import play.api.libs.json._
import play.api.libs.ws.WS
import play.api.mvc._
import scala.collection.concurrent.TrieMap

// Definitions and user metadata, kept in memory for the life of the server
object Metadata {
  val definitions = TrieMap[String, JsObject]()
  val userMetadata = TrieMap[String, JsObject]()
}

// Manages metadata definitions and user metadata in JSON-LD, searches it, and fetches URLs for the client
class Metadata extends Controller {
  import Metadata._

  // Answers a body that is not a JSON object with a BadRequest
  private def withObject(answer: JsObject => Result) = Action(parse.json) { request =>
    request.body match {
      case body: JsObject => answer(body)
      case _ => BadRequest("Expecting a JSON object")
    }
  }

  // Stores a JSON object under a new id and answers with it and its "id"
  private def add(to: TrieMap[String, JsObject]) = withObject { body =>
    val id = UUID.generate().toString
    val doc = body + ("id" -> JsString(id))
    to(id) = doc
    Ok(doc)
  }

  private def remove(from: TrieMap[String, JsObject], id: UUID) = Action {
    if (from.remove(id.toString).isDefined) Ok else NotFound
  }

  def addDefinition() = add(definitions)

  def getDefinitions() = Action {
    Ok(JsArray(definitions.values.toSeq))
  }

  def getDefinition(id: UUID) = Action {
    definitions.get(id.toString).fold[Result](NotFound)(Ok(_))
  }

  def deleteDefinition(id: UUID) = remove(definitions, id)

  def addUserMetadata() = add(userMetadata)

  def removeMetadata(id: UUID) = remove(userMetadata, id)

  // A document matches when each field of the body is a top-level field of it with an equal value
  def search() = withObject { query =>
    Ok(JsArray(userMetadata.values.filter(doc => query.fields.forall { case (k, v) => doc.value.get(k) == Some(v) }).toSeq))
  }

  // A document matches when every word of tokenList occurs, ignoring case, in its JSON text
  def searchByFilters(tokenList: Option[String], count: Option[Int]) = Action {
    val words = tokenList.toSeq.flatMap(_.toLowerCase.split("[\\s,]+")).filter(_.nonEmpty)
    val found = userMetadata.values.filter(doc => words.forall(Json.stringify(doc).toLowerCase.contains(_))).toSeq
    Ok(JsArray(count.fold(found)(found.take)))
  }

  // Answers with the body, status and Content-Type that in_url answers
  def getUrl(in_url: String) = Action.async {
    WS.url(in_url).get().map { response =>
      val result = Status(response.status)(response.underlying[com.ning.http.client.Response].getResponseBodyAsBytes)
      response.header(CONTENT_TYPE).fold(result)(result.as)
    }
  }

}
