package models

// The id of a metadata definition or of a user metadata document
case class UUID(stringify: String) {
  override def toString = stringify
}

object UUID {
  def generate(): UUID = UUID(java.util.UUID.randomUUID().toString)
}
