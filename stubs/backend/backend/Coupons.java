/* Backend stand-in: coupons, points, club membership, payment. */
package backend;

class Coupons {

    static void install(Backend b) {
    }
}
