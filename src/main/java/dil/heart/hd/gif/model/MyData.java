/*
 * Top-level holder for a Resource_response, a Resource and a request identifier string. Each part
 * is stored and returned as given, without validation, so callers must expect null for any part
 * that was not set.
 */
package dil.heart.hd.gif.model;

public class MyData {
    private Resource_response resource_response;

    private Resource resource;

    private String request_identifier;

    public Resource_response getResource_response()
    {
        return resource_response;
    }

    public void setResource_response (Resource_response resource_response)
    {
        this.resource_response = resource_response;
    }

    public Resource getResource ()
    {
        return resource;
    }

    public void setResource (Resource resource)
    {
        this.resource = resource;
    }

    public String getRequest_identifier()
    {
        return request_identifier;
    }

    public void setRequest_identifier (String request_identifier)
    {
        this.request_identifier = request_identifier;
    }

    @Override
    public String toString()
    {
        // Concatenation calls the nested objects' own toString, so printing one MyData also prints
        // their fields. A missing part shows as null.
        return "ClassPojo [ resource_response = "+resource_response+", resource = "+resource+", request_identifier = "+request_identifier+"]";
    }
}
