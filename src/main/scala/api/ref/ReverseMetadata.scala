/*
 * Builds Play handler references for the api.Metadata controller actions, for use where a route's
 * action must be called directly. Each method looks up the controller instance through the running
 * application's global object, or through DefaultGlobal when no application is running, and calls
 * the action with its arguments. It pairs that action with a HandlerDef that records the
 * controller and method names, the parameter classes, the HTTP verb and the path pattern. Every
 * path is joined onto the imported Routes prefix.
 */
import Routes.prefix
import models.UUID

package api.ref {

  // Handler references for the api.Metadata actions
  class ReverseMetadata {


    /**
     * Takes no arguments, so the HandlerDef parameter list is empty; the same path with POST maps
     * to addDefinition instead.
     */
    def getDefinitions(): play.api.mvc.HandlerRef[_] = {
      import play.api.mvc.HandlerRef
      // The action is built when the method is called, not deferred until the reference is used.
      new HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getDefinitions(), 
        new play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Metadata", "getDefinitions", Seq(), "GET", """""", prefix + "api/metadata/definitions")
      )
    }
                        

    /**
     * The pattern .+ lets in_url span slashes, so a value such as a/b/c stays one argument.
     */
    def getUrl(in_url:String): play.api.mvc.HandlerRef[_] = {
      import play.api.mvc.HandlerRef
      new HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getUrl(in_url), 
        new play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Metadata", "getUrl", Seq(classOf[String]), "GET", """""", prefix + "api/metadata/url/$in_url<.+>")
      )
    }
                        

    /**
     * Both arguments are Options and go to the action unchanged; the GET verb keeps this apart
     * from search on the same path.
     */
    def searchByFilters(tokenList:Option[String], count:Option[Int]): play.api.mvc.HandlerRef[_] = {
      import play.api.mvc.HandlerRef
      new HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).searchByFilters(tokenList, count), 
        new play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Metadata", "searchByFilters", Seq(classOf[Option[String]], classOf[Option[Int]]), "GET", """""", prefix + "api/metadata/search")
      )
    }
                        

    /**
     * Unlike getDefinition, this sits under admin/ rather than api/; [^/]+ limits the id to one
     * path segment.
     */
    def deleteDefinition(id:UUID): play.api.mvc.HandlerRef[_] = {
      import play.api.mvc.HandlerRef
      new HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).deleteDefinition(id), 
        new play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Metadata", "deleteDefinition", Seq(classOf[UUID]), "DELETE", """""", prefix + "admin/metadata/definitions/$id<[^/]+>")
      )
    }
                        

    /**
     * POST to the metadata.jsonld path; removeMetadata uses the same base with an id and DELETE.
     */
    def addUserMetadata(): play.api.mvc.HandlerRef[_] = {
      import play.api.mvc.HandlerRef
      new HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).addUserMetadata(), 
        new play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Metadata", "addUserMetadata", Seq(), "POST", """""", prefix + "api/metadata.jsonld")
      )
    }
                        

    /**
     * POST sibling of getDefinitions on the definitions path.
     */
    def addDefinition(): play.api.mvc.HandlerRef[_] = {
      import play.api.mvc.HandlerRef
      new HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).addDefinition(), 
        new play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Metadata", "addDefinition", Seq(), "POST", """""", prefix + "api/metadata/definitions")
      )
    }
                        

    /**
     * Parameter class UUID must match the action's signature for the HandlerDef to describe it
     * correctly.
     */
    def getDefinition(id:UUID): play.api.mvc.HandlerRef[_] = {
      import play.api.mvc.HandlerRef
      new HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getDefinition(id), 
        new play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Metadata", "getDefinition", Seq(classOf[UUID]), "GET", """""", prefix + "api/metadata/definitions/$id<[^/]+>")
      )
    }
                        

    /**
     * POST on the search path, with no arguments, unlike the GET form.
     */
    def search(): play.api.mvc.HandlerRef[_] = {
      import play.api.mvc.HandlerRef
      new HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).search(), 
        new play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Metadata", "search", Seq(), "POST", """""", prefix + "api/metadata/search")
      )
    }
                        

    /**
     * The id segment is passed to the action as a UUID.
     */
    def removeMetadata(id:UUID): play.api.mvc.HandlerRef[_] = {
      import play.api.mvc.HandlerRef
      new HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).removeMetadata(id), 
        new play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Metadata", "removeMetadata", Seq(classOf[UUID]), "DELETE", """""", prefix + "api/metadata.jsonld/$id<[^/]+>")
      )
    }
                        

  }

}
