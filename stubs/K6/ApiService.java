// Stand-in for the Vungle SDK's API service (K6.ApiService) that the bundled AssetServiceFactory names; none of its members is called there.
package K6;

public interface ApiService {
}
