/*
 * Holds the five string fields of one ModelBeritaDesa item. It is set through the constructor or
 * the setters and read by BeritaDesaListAdapter to draw a row and fill detail extras.
 */
package id.go.brarito.pbtoday.model;

public class ModelBeritaDesa {

    String id;
    String judul;
    String tgl_berita;
    /**
     * The adapter passes this value to Picasso unchanged, with no base address or year added as is
     * done for ModelBerita's foto.
     */
    String image;
    String berita;

    public ModelBeritaDesa() {}

    /**
     * Positional string arguments, in the order id, judul, tgl_berita, image, berita.
     */
    public ModelBeritaDesa(String id, String judul, String tgl_berita,
                           String image, String berita) {
        this.id = id;
        this.judul = judul;
        this.tgl_berita = tgl_berita;
        this.image = image;
        this.berita = berita;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public void setBerita(String berita) {
        this.berita = berita;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTgl_berita(String tgl_berita) {
        this.tgl_berita = tgl_berita;
    }

    public String getId() {
        return id;
    }
    public String getJudul() {
        return judul;
    }
    public String getBerita() {
        return berita;
    }
    public String getImage() {
        return image;
    }
    public String getTgl_berita() {
        return tgl_berita;
    }
}
