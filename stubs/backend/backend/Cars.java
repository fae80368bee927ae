/* Backend stand-in: cars, warning lights, health check, violations, used cars. */
package backend;

class Cars {

    static void install(Backend b) {
    }
}
