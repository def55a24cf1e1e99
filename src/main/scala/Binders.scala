import models.UUID
import play.api.mvc.PathBindable

// Binders that the routes import for their parameters
object Binders {

  implicit def uuidPathBindable(implicit strings: PathBindable[String]): PathBindable[UUID] =
    strings.transform(UUID(_), _.toString)

}
