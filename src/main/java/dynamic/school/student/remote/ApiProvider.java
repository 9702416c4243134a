/*
 * Builds the student routes' Retrofit client, and each create call asks ApiFactory for a fresh
 * one.
 */
package dynamic.school.student.remote;

import dynamic.school.network.ApiFactory;
import dynamic.school.student.network.MyNetworkClient;

public final class ApiProvider {

    private ApiProvider() {
    }

    public static MyNetworkClient create() {
        return ApiFactory.create(MyNetworkClient.class);
    }
}
