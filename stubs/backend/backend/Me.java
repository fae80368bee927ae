/* Backend stand-in: personal centre, profile, chats, push, web. */
package backend;

class Me {

    static void install(Backend b) {
    }
}
