/* Backend stand-in: community feed, posts, comments, clubs, people. */
package backend;

class Community {

    static void install(Backend b) {
    }
}
