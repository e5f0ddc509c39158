package base.game;

/** The public profile of a player seated at a table, as the table view shows it. */
public class TablePlayer {
    public String nickname;
    public Player.State state;
    public String region;
    public String city;
    private final String country;
    private final int rating;
    private final int bestRating;

    public TablePlayer(String nickname, String country, int rating, int bestRating, String region, String city) {
        this.nickname = nickname;
        this.country = country;
        this.rating = rating;
        this.bestRating = bestRating;
        this.region = region;
        this.city = city;
        this.state = Player.State.PLAYING;
    }

    /** Two-letter country code, or null when unknown. */
    public String getCountry() {
        return country;
    }

    public int getRating() {
        return rating;
    }

    public int getBestRating() {
        return bestRating;
    }
}
