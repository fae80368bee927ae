/*
 * Class with no members; AppModule creates it through the implicit no-argument constructor.
 */
package cn.com.obnoro.personal_center;

public class BackendApiService {
}
