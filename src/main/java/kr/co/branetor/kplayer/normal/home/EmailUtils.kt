/*
 * Sends an email over SMTP with SSL on port 465 to a fixed host and returns the server's last
 * reply code, or -1 on failure. sendEmail builds its settings from setProperties465, uses the
 * username as both login and From address, and hands each file to addAttachment before adding the
 * text body. The transport is closed in a finally block, and a failure to close is only printed.
 */
package kr.co.branetor.kplayer.normal.home

import com.sun.mail.smtp.SMTPSendFailedException
import com.sun.mail.smtp.SMTPTransport
import java.io.File
import java.util.Properties
import javax.activation.DataHandler
import javax.activation.FileDataSource
import javax.mail.Authenticator
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.Multipart
import javax.mail.PasswordAuthentication
import javax.mail.SendFailedException
import javax.mail.Session
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart

object EmailUtils {
    /**
     * Each file becomes its own MIME part whose content is read from the file path when the
     * message is written. The part's name is the file's last path segment.
     */
    private fun addAttachment(multipart: Multipart, file: File) {
        val source = FileDataSource(file.absolutePath)
        val messageBodyPart = MimeBodyPart()
        messageBodyPart.dataHandler = DataHandler(source)
        messageBodyPart.fileName = File(file.absolutePath).name
        multipart.addBodyPart(messageBodyPart)
    }

    // using port 465
    private fun setProperties465(host: String): Properties {
        val props = Properties()
        props["mail.smtp.host"] = host
        // The socket factory wraps the connection in SSL from the first byte, rather than
        // upgrading a plain connection later.
        props["mail.smtp.socketFactory.port"] = "465"
        props["mail.smtp.socketFactory.class"] = "javax.net.ssl.SSLSocketFactory"
        props["mail.smtp.auth"] = "true"
        props["mail.smtp.port"] = "465"
        return props
    }

    fun sendEmail(
        username: String, password: String, title: String,
        body: String, destination: String,
        files: List<File>,
    ): Int {
        try {
            val props: Properties = setProperties465("smtps.hiworks.com")
            // With mail.smtp.auth set to true, the session asks this Authenticator for credentials
            // on connect, and it always returns the same username and password.
            val session = Session.getInstance(props, object : Authenticator() {
                override fun getPasswordAuthentication(): PasswordAuthentication {
                    return PasswordAuthentication(username, password)
                }
            })
            val message = MimeMessage(session)
            message.setFrom(InternetAddress(username))
            // InternetAddress.parse accepts a comma-separated list, so destination can name
            // several recipients. A malformed address throws an AddressException, which is a
            // MessagingException, so the method returns -1.
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(destination))
            message.subject = title
            // Attachments are added before the text part, so the body comes last in the multipart.
            // With no files, the message is a single text part with no explicit charset.
            if (files.isNotEmpty()) {
                val multipart: Multipart = MimeMultipart()
                for (file in files) {
                    addAttachment(multipart, file)
                }
                val messageBodyPart = MimeBodyPart()
                messageBodyPart.setText(body, "utf-8")
                multipart.addBodyPart(messageBodyPart)
                message.setContent(multipart)
            } else {
                message.setText(body)
            }
            val transport: SMTPTransport = session.getTransport("smtp") as SMTPTransport
            try {
                transport.connect()
                transport.sendMessage(message, message.allRecipients)
                // lastReturnCode is the server's reply to the last command, for example 250 once
                // the message data is accepted.
                return transport.lastReturnCode
            } finally {
                try {
                    transport.close()
                } catch (e: MessagingException) {
                    e.printStackTrace()
                }
            }
        } catch (e: SMTPSendFailedException) {
            e.printStackTrace()
        } catch (e: SendFailedException) {
            e.printStackTrace()
        } catch (e: MessagingException) {
            e.printStackTrace()
        }
        return -1
    }
}
