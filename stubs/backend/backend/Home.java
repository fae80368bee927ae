/* Backend stand-in: home tab, car home, explore, products. */
package backend;

class Home {

    static void install(Backend b) {
    }
}
