/* Backend stand-in: workshop, rescue, dealers, charging. */
package backend;

class Service {

    static void install(Backend b) {
    }
}
