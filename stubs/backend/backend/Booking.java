/* Backend stand-in: service booking, history, pick-up and delivery. */
package backend;

class Booking {

    static void install(Backend b) {
    }
}
